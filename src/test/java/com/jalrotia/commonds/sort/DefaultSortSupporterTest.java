/*
 * Tests DefaultSortSupporter.doSort under every built-in strategy. Results must be ascending or
 * descending according to the flag, and stable, so items with equal keys keep their input order,
 * at sizes from 1 up to 10000. CUSTOMIZED_SORT must throw UnsupportedOperationException. Null,
 * empty or null-containing input must throw IllegalArgumentException.
 */
package com.jalrotia.commonds.sort;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class DefaultSortSupporterTest {
    
    private final SortSupporter<Item> supporter = new DefaultSortSupporter<>();
    
    /**
     * Ordered by key alone, so items with equal keys are ties; seq records the input position to
     * check stability.
     */
    static class Item implements Comparable<Item> {
        final int key;
        final int seq;
        
        Item(int key, int seq) {
            this.key = key;
            this.seq = seq;
        }
        
        @Override
        public int compareTo(Item o) {
            return Integer.compare(key, o.key);
        }
    }
    
    private static List<Item> items(int size) {
        List<Item> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            // 7919 leaves remainder 2 mod 13, so the keys run 0, 2, 4, …, 12, 1, 3, … and repeat
            // every 13 items. Fifty items thus give each key three or four times.
            list.add(new Item((i * 7919) % 13, i));
        }
        return list;
    }
    
    private static List<Integer> keys(List<Item> list) {
        return list.stream().map(x -> x.key).collect(Collectors.toList());
    }
    
    private static List<Integer> seqs(List<Item> list) {
        return list.stream().map(x -> x.seq).collect(Collectors.toList());
    }
    
    @Test
    void sortsByEveryStrategyBothWays() {
        for (SortStrategy strategy : Arrays.asList(SortStrategy.AUTO, SortStrategy.FORK_JOIN_MERGE_SORT, SortStrategy.COLLECTIONS_SORT)) {
            List<Item> input = items(50);
            // an element of a subclass among the others
            input.set(0, new Item(input.get(0).key, 0) { });
            List<Integer> ascending = keys(input).stream().sorted().collect(Collectors.toList());
            List<Integer> descending = new ArrayList<>(ascending);
            Collections.reverse(descending);
            assertEquals(ascending, keys(supporter.doSort(input, strategy, true)), strategy.name());
            assertEquals(descending, keys(supporter.doSort(input, strategy, false)), strategy.name());
        }
        // a TreeSet throws on contains(null)
        assertEquals(Arrays.asList(1, 2), keys(supporter.doSort(new TreeSet<>(Arrays.asList(new Item(2, 0), new Item(1, 1))), SortStrategy.AUTO, true)));
    }
    
    @Test
    void mergeSortKeepsTiesInInputOrderAroundForkThreshold() {
        // AUTO hands 10000 elements to the fork/join merge sort
        for (int size : new int[] {1, 199, 200, 201, 1000, 10000}) {
            // For each size, the expected orders come from List.sort on copies; the input itself
            // is passed to doSort.
            List<Item> input = items(size);
            List<Item> ascending = new ArrayList<>(input);
            // List.sort is stable, so among equal keys the expected seq order is the input order.
            ascending.sort(Comparator.naturalOrder());
            List<Item> descending = new ArrayList<>(input);
            // reverseOrder with a stable sort also keeps ties in input order. The descending
            // result therefore cannot be just the ascending one reversed, since that would reverse
            // the ties' seqs.
            descending.sort(Comparator.reverseOrder());
            SortStrategy strategy = size == 10000 ? SortStrategy.AUTO : SortStrategy.FORK_JOIN_MERGE_SORT;
            assertEquals(seqs(ascending), seqs(supporter.doSort(input, strategy, true)), "asc " + size);
            assertEquals(seqs(descending), seqs(supporter.doSort(input, strategy, false)), "desc " + size);
        }
    }
    
    @Test
    void rejectsCustomizedAndBadInput() {
        assertThrows(UnsupportedOperationException.class, () -> supporter.doSort(items(3), SortStrategy.CUSTOMIZED_SORT, true));
        // Null input, empty input and a list holding null must each be rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> supporter.doSort(null, SortStrategy.AUTO, true));
        assertThrows(IllegalArgumentException.class, () -> supporter.doSort(new ArrayList<>(), SortStrategy.AUTO, true));
        assertThrows(IllegalArgumentException.class, () -> supporter.doSort(Arrays.asList(new Item(1, 0), null), SortStrategy.AUTO, true));
    }
}
