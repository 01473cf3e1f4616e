/*
 * Opens the screen for a "space" given its code, numeric id or name. Each entry point first looks
 * in the DiaryManager cache. On a miss it starts a fetch whose callback object later calls back
 * into launchSpace, so opening finishes either at once or after a network round trip. launchSpace
 * puts fetched spaces into the cache and passes the cached copy, when there is one, to
 * startSpaceActivity, which picks the target activity from the space type and fills the intent
 * extras. Any path given finish=true closes the calling context afterwards, so that context has to
 * be an Activity.
 */
package com.elnenia.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.elnenia.R;
import com.elnenia.data.cache.AccountManager;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.GuestProfile;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.login.activity.LoginMainActivity;
import com.elnenia.ui.space.activity.BusinessActivity;
import com.elnenia.ui.space.activity.ElevatorActivity;
import com.elnenia.ui.space.activity.IdolActivity;
import com.elnenia.ui.space.activity.NoNetWorkActivity;
import com.elnenia.ui.space.activity.UnknownActivity;
import com.elnenia.ui.space.activity.VehicleActivity;
import com.elnenia.ui.space.activity.ViewPluginBaseActivity;
import com.elnenia.ui.space.activity.ZMProductActivity;
import com.elnenia.ui.space.couples.CouplesActivity;
import com.elnenia.ui.space.zmspace.bind.EnterSpaceByPasswordActivity;

/**
 * 根据空间Id/名字/类型打开空间
 */
public class ActivityNavigator {

    /**
     * Log tag, also used by the fetch callbacks in this package.
     */
    protected static final String TAG = ActivityNavigator.class.getSimpleName();

    /**
     * The type works as a filter on the space found for the code. -1 accepts any type, 0 opens
     * without any lookup, and any other value must equal the space's type. For example, a cached
     * space of type 2 requested with type 3 only shows the not-found toast.
     */
    public static void openSpaceByCode(final Context context, final int type, String spaceCode) {

        // Type 0 wraps just the code in a GuestProfile, so neither the cache nor the server is
        // consulted; the cast requires context to be a BaseActivity.
        if (type == 0) {
            GuestProfile guest = new GuestProfile();
            guest.setCode(spaceCode);
            guest.setType(type);
            launchSpace((BaseActivity) context, guest, null, false);
            return;
        }

        ZmObject cacheSpace = DiaryManager.getInstance(context).getDiaryByKey(spaceCode);
        if (cacheSpace != null) {

            if (type == -1) {
                launchSpaceSimple(context, cacheSpace, false);
            } else if (type == cacheSpace.getSpaceType()) {
                launchSpaceSimple(context, cacheSpace, false);
            } else {
                ToastUtil.show(context, R.string.zm_spacenotfound, Toast.LENGTH_SHORT);
            }
        } else {
            // On a cache miss, OpenSpaceCallback repeats the same type filter on the fetched
            // space.
            DiaryManager.getInstance(context).fetchDiaryByKey(spaceCode, new OpenSpaceCallback(context, type));
        }
    }

    public static void launchSpaceSimple(Context context, ZmObject space, boolean finish) {
        launchSpace(context, space, null, finish);
    }

    /**
     * The cache is matched on id and type together; on a miss, the fetched space is launched with
     * the same bundle and finish flag through OpenSpaceByIdCallback.
     */
    public static void openSpaceById(final BaseActivity activity, long spaceId, final int type, final Bundle bundle,
                    final boolean finish) {
        ZmObject cacheSpace = DiaryManager.getInstance(activity).findDiary(spaceId, type);
        if (null != cacheSpace) {
            launchSpace(activity, cacheSpace, bundle, finish);
        } else {
            DiaryManager.getInstance(activity).fetchDiary(spaceId, type, new OpenSpaceByIdCallback(activity, bundle, finish));
        }

    }

    /**
     * Always fetches, with no cache lookup first; the name is sent through the same key-based
     * fetch used for codes.
     */
    public static void openSpaceByName(final BaseActivity baseActivity, String spaceName, final Bundle bundle,
                    final boolean finish) {
        DiaryManager.getInstance(baseActivity).fetchDiaryByKey(spaceName, new OpenSpaceByNameCallback(baseActivity, bundle, finish));
    }

    /**
     * A cached copy matched by id and type wins over the passed-in object, so the passed-in object
     * is launched only when nothing is cached yet.
     */
    public static void launchSpace(Context context, ZmObject space, Bundle bundle, boolean finish) {
        ZmObject spaceOfCache = DiaryManager.getInstance(context).findDiary(space.getZmObjectId(), space.getSpaceType());
        // On a miss, the space is stored only when its type is neither -1 nor 0, so a type-0 guest
        // profile from openSpaceByCode is never cached.
        if (spaceOfCache == null) {
            // 存入缓存
            if (space != null && space.getSpaceType() != -1
                            && space.getSpaceType() != 0) {
                DiaryManager.getInstance(context).putDiary(space);
            }
            startSpaceActivity(context, space, bundle, finish);
        } else {
            startSpaceActivity(context, spaceOfCache, bundle, finish);
        }
    }

    /**
     * Exactly one activity is started on every branch, and "bundle" is copied in as a nested extra
     * when present. "activity_extra" varies by branch: computeId() for the password screen, the
     * String code for type 0 and unrecognised types, and the long id, plus the type in
     * "activity_extra2", for the known types.
     */
    private static void startSpaceActivity(Context context, ZmObject space, Bundle bundle, boolean finish) {
        // 需要访问密码的空间
        if (space.getSpaceType() != -1 && space.getSpaceType() != 0
                        && space.isNeedAccessPassword()) {
            // Protected spaces of any real type go to the password screen instead of their own
            // activity; types -1 and 0 bypass this check.
            Intent intent = new Intent(context, EnterSpaceByPasswordActivity.class);
            if (bundle != null) {
                intent.putExtra("bundle", bundle);
            }
            intent.putExtra("activity_extra", space.computeId());
            context.startActivity(intent);
            if (finish) {
                ((Activity) context).finish();
            }
            return;
        }

        long spaceId = space.getZmObjectId();
        int spaceType = space.getSpaceType();
        String spaceCode = space.getCode();

        Intent intent = null;
        // Types 1 to 8 and 21 map to dedicated screens, with 6, 7 and 8 all opening
        // ViewPluginBaseActivity.
        switch (space.getSpaceType()) {
            case 0: // 未申领空间的跳转
                intent = new Intent(context, UnknownActivity.class);
                intent.putExtra("activity_extra", spaceCode);
                if (bundle != null) {
                    intent.putExtra("bundle", bundle);
                }
                context.startActivity(intent);
                if (finish) {
                    ((Activity) context).finish();
                }
                return;
            case 1:
                intent = new Intent(context, BusinessActivity.class);
                break;
            case 2:
                intent = new Intent(context, ElevatorActivity.class);
                break;
            case 3:
                intent = new Intent(context, VehicleActivity.class);
                break;
            case 4:
                intent = new Intent(context, IdolActivity.class);
                break;
            case 5:
                intent = new Intent(context, CouplesActivity.class);
                break;
            case 6:
                intent = new Intent(context, ViewPluginBaseActivity.class);
                break;
            case 7:
                intent = new Intent(context, ViewPluginBaseActivity.class);
            case 8:
                intent = new Intent(context, ViewPluginBaseActivity.class);
                break;
            case 21:
                intent = new Intent(context, ZMProductActivity.class);
                break;
            default:
                // 未知类型空间（防御编程）
                intent = new Intent(context, NoNetWorkActivity.class);
                // Any type not listed, including -1, ends here and passes the code rather than the
                // id.
                intent.putExtra("activity_extra", spaceCode);
                if (bundle != null) {
                    intent.putExtra("bundle", bundle);
                }
                context.startActivity(intent);
                if (finish) {
                    ((Activity) context).finish();
                }
                return;
        }
        // Reached only by the listed types that break out of the switch, so intent is non-null
        // here.
        intent.putExtra("activity_extra", spaceId);
        intent.putExtra("activity_extra2", spaceType);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        context.startActivity(intent);

        if (finish) {
            ((Activity) context).finish();
        }
    }

    /**
     * Returns true when logged in; otherwise opens the login screen without finishing the caller
     * and returns false.
     */
    public static boolean checkLoggedIn(Context context) {
        if (AccountManager.getInstance(context).isLoggedIn()) {
            return true;
        }
        context.startActivity(new Intent(context, LoginMainActivity.class));
        return false;
    }
}
