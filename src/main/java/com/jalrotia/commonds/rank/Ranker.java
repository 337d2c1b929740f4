/*
 * Combines a sort supporter and a rank supporter. Nulls are split off, the remaining elements are
 * sorted by the chosen SortStrategy and direction, then ranked by the chosen RankStrategy, and the
 * nulls are appended at the end. Sorting must come first because the rank strategies read ties
 * from neighbouring elements.
 */
package com.jalrotia.commonds.rank;

import com.jalrotia.commonds.sort.DefaultSortSupporter;
import com.jalrotia.commonds.sort.SortStrategy;
import com.jalrotia.commonds.sort.SortSupporter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 排名功能的统一实现类
 *
 */
public class Ranker<T extends Rankable<T>> {
    
    private final SortSupporter<T> sortSupporter;
    
    private final RankSupporter<T> rankSupporter;
    
    /**
     * The rank supporter parameter is typed as DefaultRankSupporter, so a custom RankSupporter can
     * only be supplied by subclassing it.
     */
    private Ranker(SortSupporter<T> sortSupporter, DefaultRankSupporter<T> rankSupporter) {
        this.sortSupporter = sortSupporter;
        this.rankSupporter = rankSupporter;
    }
    
    public static <T extends Rankable<T>> Ranker<T> defaultInstance() {
        return new Ranker<>(new DefaultSortSupporter<T>(), new DefaultRankSupporter<T>());
    }
    
    public static <T extends Rankable<T>>  Ranker<T> buildInstance(SortSupporter<T> sortSupporter, DefaultRankSupporter<T> rankSupporter) {
        return new Ranker<>(sortSupporter, rankSupporter);
    }

    /**
     * 获取排名列表
     *
     * @param dataList 需要进行排名的数据列表
     * @param asc asc
     * @return 已排序并填充排名的列表
     */
    public List<T> generateRankingList(Collection<T> dataList, boolean asc) {
        // Uses SortStrategy.AUTO and INDEX_POSTPONED_IF_SAME, so ties share a rank and the next
        // distinct value skips ahead.
        return generateRankingList(dataList, asc, SortStrategy.AUTO, RankStrategy.INDEX_POSTPONED_IF_SAME);
    }
    
    /**
     * 获取排名列表
     *
     * @param dataList 需要进行排名的数据列表
     * @param asc asc
     * @param sortStrategy 排序策略
     * @param rankStrategy 排名策略
     * @return 已排序并填充排名的列表
     */
    public List<T> generateRankingList(Collection<T> dataList, boolean asc, SortStrategy sortStrategy, RankStrategy rankStrategy) {
        
        // Null or empty input yields a new empty list rather than null.
        if (dataList == null || dataList.size() == 0) {
            return new ArrayList<>();
        }
        
        List<T> nullList = new ArrayList<>(16);
        List<T> nonNullList = new ArrayList<>(16);
        
        dataList.forEach(x -> {
            if (x == null) {
                nullList.add(null);
            } else {
                nonNullList.add(x);
            }
        });
        
        if (nonNullList.size() == 0) {
            // All-null input returns one null per input null, unsorted and unranked, since doRank
            // would reject an empty list.
            return nullList;
        }
        
        // sort
        List<T> nonNullSortedList = sortSupporter.doSort(nonNullList, sortStrategy, asc);
        // rank
        List<T> sortedAndRankedList = rankSupporter.doRank(nonNullSortedList, rankStrategy);
        
        // 非空数据排名后排前面，空数据排后面
        sortedAndRankedList.addAll(nullList);
        return sortedAndRankedList;
    }
}
