/*
 * Assigns ranks in place to an already sorted list of Rankable elements, taking the first rank
 * from rankStartValue. Each method calls fillRank on every element and returns the same list it
 * was given. The tie-aware strategies compare each element only with its immediate predecessor, so
 * equal elements must be adjacent for ties to be found.
 */
package com.jalrotia.commonds.rank;

import java.util.List;

/**
 * 默认排名器
 *
 */
public class DefaultRankSupporter<T extends Rankable<T>> implements RankSupporter<T> {
    
    /**
     * 请确保传入的列为非空列表
     *
     * - 按顺序从 {@link RankSupporter#rankStartValue()} 方法开始依次给元素排名<br/>
     *
     * @param nonNullSortedList nonNullSortedList
     * @return结果
     */
    @Override
    public List<T> natural(List<T> nonNullSortedList) {
        // Rank is position plus start with no tie check, so with the default start of 1 a list of
        // three equal elements gets 1, 2, 3.
        int rankStartValue = rankStartValue();
        int size = nonNullSortedList.size();
        for (int i = 0; i < size; i++) {
            nonNullSortedList.get(i).fillRank(i + rankStartValue);
        }
        return nonNullSortedList;
    }
    
    /**
     * 请确保传入的列为非空列表
     *
     * - 从 {@link RankSupporter#rankStartValue()} 方法开始,对于相同的元素,排名相同,<br/>
     *   但是该相同的排名所占用的index是实实在在的(即不跳过)<br/>
     *
     * e.g:
     * (假设列表元素原值已降序排序)<br/>
     * 30、24->1<br/>
     * 24->1<br/>
     * 17->3<br/>
     * 15->4<br/>
     * 7、5->5<br/>
     * 2->7<br/>
     *
     * @param nonNullSortedList nonNullSortedList
     * @return结果
     */
    @Override
    public List<T> indexPostponedIfSame(List<T> nonNullSortedList) {
        int rankStartValue = rankStartValue();
        // Reading element 0 makes an empty list throw IndexOutOfBoundsException; doRank rejects
        // empty input before this is called.
        T pre = nonNullSortedList.get(0);
        pre.fillRank(rankStartValue);
        int size = nonNullSortedList.size();
        for (int i = 1; i < size; i++) {
            T curr = nonNullSortedList.get(i);
            if (pre.compareTo(curr) == 0) {
                curr.fillRank(pre.obtainRank());
            } else {
                // A new value jumps to its position plus start, which leaves gaps after ties:
                // values 30, 30, 17 give 1, 1, 3.
                curr.fillRank(i + rankStartValue);
            }
            pre = curr;
        }
        return nonNullSortedList;
    }
    
    /**
     * 请确保传入的列为非空列表
     *
     * - 从 {@link RankSupporter#rankStartValue()} 方法开始,对于相同的元素,排名相同,<br/>
     *   但是该相同的排名所占用的index不是实实在在的(即跳过了)
     *
     * e.g:
     * (假设列表元素原值已降序排序)<br/>
     * 30、24->1<br/>
     * 24->1<br/>
     * 17->2<br/>
     * 15->3<br/>
     * 7、5->4<br/>
     * 2->5<br/>
     *
     * @param nonNullSortedList nonNullSortedList
     * @return结果
     */
    @Override
    public List<T> rankPostponedIfSame(List<T> nonNullSortedList) {
        int rankStartValue = rankStartValue();
        T pre = nonNullSortedList.get(0);
        pre.fillRank(rankStartValue);
        int size = nonNullSortedList.size();
        for (int i = 1; i < size; i++) {
            
            T curr = nonNullSortedList.get(i);
            int preRank = pre.obtainRank();
            if (pre.compareTo(curr) == 0) {
                curr.fillRank(preRank);
            } else {
                // A new value takes the previous rank plus one, so ranks stay dense: values 30,
                // 30, 17 give 1, 1, 2.
                curr.fillRank(preRank + 1);
            }
            pre = curr;
        }
        return nonNullSortedList;
    }
}
