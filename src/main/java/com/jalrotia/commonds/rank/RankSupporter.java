/*
 * Declares the rank strategies and supplies doRank. doRank validates a sorted list and splits off
 * the elements whose shouldJoinRank is false. It passes the rest to the method that matches the
 * RankStrategy, then appends the excluded elements after the ranked ones. Numbering starts at
 * rankStartValue, which implementations may override.
 */
package com.jalrotia.commonds.rank;

import java.util.ArrayList;
import java.util.List;

/**
 * 排名支持器
 *
 */
public interface RankSupporter<T extends Rankable<T>> {

    /**
     * 自然排名<br/>
     *
     * @param sortedList sortedList
     * @return result
     * @see RankStrategy#NATURAL
     */
     List<T> natural(List<T> sortedList);

    /**
     * 若相同则位序顺延排名<br/>
     *
     * @param sortedList sortedList
     * @return result
     * @see RankStrategy#INDEX_POSTPONED_IF_SAME
     */
     List<T> indexPostponedIfSame(List<T> sortedList);

    /**
     * 若相同则排名顺延排名<br/>
     *
     * @param sortedList sortedList
     * @return result
     * @see RankStrategy#RANK_POSTPONED_IF_SAME
     */
     List<T> rankPostponedIfSame(List<T> sortedList);

    /**
     * 自定义排名，默认不支持 重载此方法请注意空判断<br/>
     * 
     * @param nonNullSortedList nonNullSortedList
     * @return result
     */
     default List<T> customized(List<T> nonNullSortedList) {
        // CUSTOMIZED reaches this unless an implementation overrides it, so doRank with that
        // strategy throws by default.
        throw new UnsupportedOperationException("temporarily does not support custom sorting");
    }
    
    /**
     * 排名起始值<br/>
     *
     * 默认为1
     *
     * @return 排名起始值
     */
     default int rankStartValue() {
        return 1;
    }

    /**
     * 统计排名<br/>
     *
     * @param nonNullSortedList 本已排序的列表，不想再次新建列表，即排序后原列表本身，请保证无空值存在（如有，请单独摘出来，或者调用接口前客户端自行历遍过滤）<br/>
     * @param rankStrategy 排名策略<br/>
     * @return 统计结果<br/>
     */
     default List<T> doRank(List<T> nonNullSortedList, RankStrategy rankStrategy) {

        if (nonNullSortedList == null || nonNullSortedList.size() == 0) {
            throw new IllegalArgumentException("nonNullSortedList cannot be empty.");
        }
        // Nulls are rejected here because the split below calls shouldJoinRank on every element.
        if (nonNullSortedList.contains(null)) {
            throw new IllegalArgumentException("nonNullSortedList cannot contain null.");
        }

        List<T> notNeedRankList = new ArrayList<>(16);
        List<T> needRankList = new ArrayList<>(16);

        // Both sublists keep the input order, so the sorted order carries into the ranking
        // methods.
        nonNullSortedList.forEach(x -> {
            if (x.shouldJoinRank()) {
                needRankList.add(x);
            } else {
                notNeedRankList.add(x);
            }
        });

        if (needRankList.size() == 0) {
            // When no element joins, the original list is returned as is and no rank is filled.
            return nonNullSortedList;
        }

        List<T> sortedAndRankedList;
        // A null rankStrategy makes this switch throw NullPointerException; none of the current
        // constants reaches the default branch.
        switch (rankStrategy) {
            case NATURAL:
                sortedAndRankedList = natural(needRankList);
                break;
            case INDEX_POSTPONED_IF_SAME:
                sortedAndRankedList = indexPostponedIfSame(needRankList);
                break;
            case RANK_POSTPONED_IF_SAME:
                sortedAndRankedList =  rankPostponedIfSame(needRankList);
                break;
            case CUSTOMIZED:
                sortedAndRankedList = customized(needRankList);
                break;
            default:
                throw new RuntimeException("un-support enums for [" + rankStrategy + "]");
        }
        // Excluded elements go last and keep whatever rank they already held; the result is the
        // new list built by the split, not the caller's list.
        sortedAndRankedList.addAll(notNeedRankList);
        return sortedAndRankedList;
    }
}
