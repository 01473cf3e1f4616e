/*
 * Orders ZmEntity objects by computeId from largest to smallest by swapping the operands of
 * compareTo, so ids 7 and 3 give a positive result and 3 follows 7. Null entries still go after
 * non-null ones.
 */
package com.elnenia.data.model;

import java.util.Comparator;

/**
 * 根据ID降序比较
 * 
 */
public final class DescendingIdComparator<T extends ZmEntity> implements Comparator {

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
            return rhsId.compareTo(lhsId);
        }
    }
}
