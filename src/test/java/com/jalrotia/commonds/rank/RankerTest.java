/*
 * Tests Ranker end to end. The default instance sorts and ranks with shared ranks for ties. Two
 * explicit rank strategies give different tie handling. Null elements and elements that opt out
 * through shouldJoinRank are moved to the end with no rank written. Empty input and the CUSTOMIZED
 * strategy are also covered.
 */
package com.jalrotia.commonds.rank;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalrotia.commonds.sort.DefaultSortSupporter;
import com.jalrotia.commonds.sort.SortStrategy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class RankerTest {
    
    /**
     * The joins flag drives shouldJoinRank; rank stays 0 unless the ranker calls fillRank.
     */
    static final class Score implements Rankable<Score> {
        final int value;
        final boolean joins;
        int rank;
        
        Score(int value, boolean joins) {
            this.value = value;
            this.joins = joins;
        }
        
        @Override
        public int compareTo(Score o) {
            return Integer.compare(value, o.value);
        }
        
        @Override
        public boolean shouldJoinRank() {
            return joins;
        }
        
        @Override
        public int obtainRank() {
            return rank;
        }
        
        @Override
        public void fillRank(int rank) {
            this.rank = rank;
        }
    }
    
    private static List<Score> scores(int... values) {
        return Arrays.stream(values).mapToObj(v -> new Score(v, true)).collect(Collectors.toList());
    }
    
    private static List<Integer> ranks(List<Score> list) {
        return list.stream().map(x -> x.rank).collect(Collectors.toList());
    }
    
    @Test
    void defaultRanksSharedIndexes() {
        // With false, 70, 90, 80, 80 comes back as 90, 80, 80, 70. The two 80s share rank 2, and
        // 70 takes rank 4, its position, not 3.
        List<Score> ranked = Ranker.<Score>defaultInstance().generateRankingList(scores(70, 90, 80, 80), false);
        assertEquals(Arrays.asList(90, 80, 80, 70), ranked.stream().map(x -> x.value).collect(Collectors.toList()));
        assertEquals(Arrays.asList(1, 2, 2, 4), ranks(ranked));
    }
    
    @Test
    void strategiesNullsAndUnrankedElements() {
        Ranker<Score> ranker = Ranker.<Score>buildInstance(new DefaultSortSupporter<>(), new DefaultRankSupporter<>());
        // Ascending with NATURAL numbers the elements by position, so the two 2s get 2 and 3
        // despite the tie.
        assertEquals(Arrays.asList(1, 2, 3, 4),
                ranks(ranker.generateRankingList(scores(1, 2, 2, 3), true, SortStrategy.COLLECTIONS_SORT, RankStrategy.NATURAL)));
        // RANK_POSTPONED_IF_SAME gives tied elements the same rank, and the next element follows
        // with no gap: 1, 2, 2, 3.
        assertEquals(Arrays.asList(1, 2, 2, 3),
                ranks(ranker.generateRankingList(scores(1, 2, 2, 3), true, SortStrategy.FORK_JOIN_MERGE_SORT, RankStrategy.RANK_POSTPONED_IF_SAME)));
        
        Score skipped = new Score(0, false);
        List<Score> input = new ArrayList<>(scores(5, 3));
        // The input is null, skipped, 5, 3. Ranked ascending, only 3 and 5 take part (ranks 1 and
        // 2), then comes skipped with its rank still 0, then null. Skipped's value 0 would have
        // sorted first, so its place shows it was excluded.
        input.add(0, null);
        input.add(1, skipped);
        List<Score> ranked = ranker.generateRankingList(input, true);
        assertEquals(4, ranked.size());
        assertEquals(Arrays.asList(3, 5), Arrays.asList(ranked.get(0).value, ranked.get(1).value));
        assertEquals(Arrays.asList(1, 2), ranks(ranked.subList(0, 2)));
        assertEquals(skipped, ranked.get(2));
        assertEquals(0, skipped.rank);
        assertNull(ranked.get(3));
        
        assertTrue(ranker.generateRankingList(new ArrayList<>(), true).isEmpty());
        // The CUSTOMIZED rank strategy is rejected with UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class,
                () -> ranker.generateRankingList(scores(1, 2), true, SortStrategy.AUTO, RankStrategy.CUSTOMIZED));
    }
}
