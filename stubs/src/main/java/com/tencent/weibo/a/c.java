package com.tencent.weibo.a;

import com.tencent.weibo.e.b_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Tencent (QQ) weibo SDK (shipped obfuscated) that the app shares through. The
 * real service is not rebuilt and nothing goes over the network: the stand-in answers as a service
 * the app is not signed in to.
 * The status API: posting a weibo answers with the JSON {@link #NOT_SIGNED_IN}, whose "ret" is
 * neither success (0) nor one of the app's known failures (1 empty, 5 duplicate). The arguments of
 * the last post (format, content, client ip, then the rest) are kept in {@link #lastPost}, where a
 * test can read them.
 */
public class c {

    public static final String NOT_SIGNED_IN = "{\"ret\":3,\"msg\":\"not signed in\"}";

    /** arguments of the last post, after the OAuth state */
    public static volatile List<String> lastPost;

    /** OAuth state of the last post */
    public static volatile b_2 lastOAuth;

    public c(String oauthVersion) {
    }

    /** posts a weibo with a picture URL */
    public String a(b_2 oauth, String format, String content, String clientIp, String picUrl)
            throws Exception {
        return post(oauth, format, content, clientIp, picUrl);
    }

    /** posts a text weibo */
    public String a(b_2 oauth, String format, String content, String clientIp, String arg1,
            String arg2, String arg3) throws Exception {
        return post(oauth, format, content, clientIp, arg1, arg2, arg3);
    }

    /** shuts the API down; the stand-in holds no connection */
    public void a() {
    }

    private static String post(b_2 oauth, String... args) {
        lastOAuth = oauth;
        lastPost = Collections.unmodifiableList(Arrays.asList(args));
        return NOT_SIGNED_IN;
    }
}
