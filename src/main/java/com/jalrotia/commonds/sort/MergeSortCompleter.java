package com.jalrotia.commonds.sort;

import java.util.concurrent.CountedCompleter;

/**
 * 归并排序 - ForkJoin
 *
 * @see java.util.concurrent.RecursiveAction
 */
public class MergeSortCompleter<T extends Comparable<T>> extends CountedCompleter<Void> {
    
    /**
     * Every task in the tree shares this array. Each task writes only its own [startIndex,
     * endIndex] range, and sibling ranges never overlap.
     */
    private final Comparable<T>[] data;
    private final int startIndex;
    
    private int middleIndex;
    
    private final int endIndex;
    
    private final boolean asc;
    
    private final int forkThreshold;
    
    private static final int DEFAULT_FORK_THRESHOLD = 200;
    
    public MergeSortCompleter(MergeSortCompleter parent, Comparable<T>[] data, int startIndex, int endIndex) {
        this(parent, data, startIndex, endIndex, DEFAULT_FORK_THRESHOLD, true);
    }
    
    public MergeSortCompleter(MergeSortCompleter parent, Comparable<T>[] data, int startIndex, int endIndex, boolean asc) {
        this(parent, data, startIndex, endIndex, DEFAULT_FORK_THRESHOLD, asc);
    }
    
    public MergeSortCompleter(MergeSortCompleter parent, Comparable<T>[] data, int startIndex, int endIndex, int forkThreshold, boolean asc) {
        super(parent);
        this.data = data;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.asc = asc;
        this.forkThreshold = forkThreshold;
    }
    
    /**
     * 分割中间点
     *
     */
    @Override
    public void compute() {
        // Splits when the range holds at least forkThreshold elements. With 200, indexes 0..199
        // split into 0..99 and 100..199, while 0..198 is sorted here.
        if (endIndex - startIndex >= forkThreshold - 1) {
            middleIndex = startIndex + ((endIndex - startIndex) >> 1);
            MergeSortCompleter<T> task1 = new MergeSortCompleter<>(this, data, startIndex, middleIndex, forkThreshold, asc);
            MergeSortCompleter<T> task2 = new MergeSortCompleter<>(this, data, middleIndex + 1, endIndex, forkThreshold, asc);
            // The pending count is one for two children. The first child to finish only decrements
            // it, and the second triggers onCompletion, so the merge runs after both halves are
            // sorted.
            this.addToPendingCount(1);
            task1.fork();
            task2.fork();
        } else {
            doSort(data, startIndex, endIndex, asc);
            this.tryComplete();
        }
    }
    
    /**
     * 合并数组
     *
     * @param caller caller
     */
    @Override
    public void onCompletion(CountedCompleter<?> caller) {
        // 未分割的任务已在compute中排好序，无需合并
        if (middleIndex == 0) {
            // middleIndex stays 0 only in unsplit tasks. A split range starting at 0 spans at
            // least forkThreshold elements, so with 200 its middle is at least 99.
            return;
        }
        merge(data, startIndex, middleIndex, endIndex, asc);
    }
    
    public void doSort(Comparable<T>[] data, int start, int end, boolean asc) {
        // Ranges of zero or one element are already sorted.
        if (end - start < 1) {
            return;
        }
        int middle = start + ((end - start) >> 1);
        // 分解左半边
        splitAndMerge(data, start, middle, asc);
        // 分解右半边
        splitAndMerge(data, middle + 1, end, asc);
        // 合并小数组
        merge(data, start, middle, end, asc);
    }
    
    public void splitAndMerge(Comparable<T>[] originArray, int left, int right, boolean asc) {
        int middle = left + ((right - left) >> 1);
        // middle equals right only for a one-element range, which ends the recursion.
        if (middle == right) {
            return;
        }
        splitAndMerge(originArray, left, middle, asc);
        splitAndMerge(originArray, middle + 1, right, asc);
        merge(originArray, left, middle, right, asc);
    }
    
    /**
     * 合并
     * <pre>
     * 伪代码：
     * 比较 originArray[left, middle]与 originArray[middle+1,right]两个数组（可能都空）的值，逐个放入 tmpArray
     * 分支：
     * 1. 当 i <= middle, j <= right,都不空 , result = originArray[i].compareTo(originArray[j]) ，检查 {@code asc}：
     *    如果 asc，result &lt;= 0，将 originArray[i] 放入 tmpArray, i++, 否则将 originArray[j] 放入 tmpArray, j++
     *    如果非 asc，result &gt;= 0，将 originArray[i] 放入 tmpArray, i++, 否则将 originArray[j] 放入 tmpArray, j++
     * 2. 当 i > middle，将 originArray[j,right] 逐个放入 tmpArray
     * 3. 当 j > right，将 originArray[i,middle] 逐个放入 tmpArray
     * 4. 将 tmpArray 逐个放入 originArray[left, right]，然后跟着进行其它合并
     * </pre>
     * 
     * @param originArray originArray
     * @param left left
     * @param middle middle
     * @param right right
     * @param asc asc
     */
    private void merge(Comparable<T>[] originArray, int left, int middle, int right, boolean asc) {
        Comparable<T>[] tmpArray = new Comparable[right - left + 1];
        int i = left, j = middle + 1, tmpIndex = 0;
        while (i <= middle && j <= right) {
            int result = originArray[i].compareTo((T) originArray[j]);
            // Ties take the left element in both directions, so the merge keeps equal elements in
            // input order.
            boolean takeLeft = asc ? result <= 0 : result >= 0;
            if (takeLeft) {
                tmpArray[tmpIndex] = originArray[i];
                i++;
            } else {
                tmpArray[tmpIndex] = originArray[j];
                j++;
            }
            tmpIndex++;
        }
        while (i <= middle) {
            tmpArray[tmpIndex] = originArray[i];
            i++;
            tmpIndex++;
        }
        while (j <= right) {
            tmpArray[tmpIndex] = originArray[j];
            j++;
            tmpIndex++;
        }
        System.arraycopy(tmpArray, 0, originArray, left, tmpArray.length);
    }
}
