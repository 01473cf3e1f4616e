/*
 * Orders ZmEntity objects by computeId from smallest to largest. Null entries go after every
 * non-null one, and two nulls count as equal. Each argument is cast to ZmEntity, so any other type
 * throws ClassCastException.
 */
package com.elnenia.data.model;

import java.util.Comparator;

/**
 * 根据ID升序比较
 * 
 */
public final class AscendingIdComparator<T extends ZmEntity> implements Comparator {

    @Override
    public int compare(Object lhsObject, Object rhsObject) {
        ZmEntity lhs = (ZmEntity) lhsObject;
        ZmEntity rhs = (ZmEntity) rhsObject;
        if (null == lhs && null == rhs) {
            return 0;
        } else if (null != lhs && null == rhs) {
            return -1;
        } else if (null == lhs && null != rhs) {
            return 1;
        } else {
            Long lhsId = lhs.computeId();
            Long rhsId = rhs.computeId();
            return lhsId.compareTo(rhsId);
        }
    }
}
