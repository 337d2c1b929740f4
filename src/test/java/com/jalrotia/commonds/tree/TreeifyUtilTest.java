/*
 * Tests TreeifyUtil. It builds trees from flat nodes linked by parent keys, for single-parent
 * Treeify nodes and multi-parent MultiTreeify nodes. A root can be picked by key, or all trees
 * returned in a map keyed by node key, optionally with children sorted by a comparator. Trees
 * flatten back to breadth-first lists and maps, with or without the root, and may have every
 * children list set to null along the way. Parent cycles must not make traversal loop. Node and
 * MultiNode are minimal implementations whose children list is null until initChildren.
 */
package com.jalrotia.commonds.tree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class TreeifyUtilTest {
    
    static final class Node implements Treeify<Integer, Node> {
        final Integer key;
        final Integer parentKey;
        List<Node> children;
        
        Node(Integer key, Integer parentKey) {
            this.key = key;
            this.parentKey = parentKey;
        }
        
        /**
         * Returns a node with the same keys and no children list.
         */
        @Override
        public Node obtainNewInstance() {
            return new Node(key, parentKey);
        }
        
        @Override
        public Integer obtainNodeKey() {
            return key;
        }
        
        @Override
        public Integer obtainParentNodeKey() {
            return parentKey;
        }
        
        @Override
        public List<Node> obtainChildren() {
            return children;
        }
        
        @Override
        public void initChildren() {
            children = new ArrayList<>();
        }
        
        @Override
        public void disconnectChildren() {
            children = null;
        }
    }
    
    static final class MultiNode implements MultiTreeify<Integer, MultiNode> {
        final Integer key;
        final List<Integer> parentKeys;
        List<MultiNode> children;
        
        /**
         * The varargs become the parent keys; passing none leaves an empty list, as for the root
         * in multiTreeListsSharedChildOnce.
         */
        MultiNode(Integer key, Integer... parentKeys) {
            this.key = key;
            this.parentKeys = Arrays.asList(parentKeys);
        }
        
        @Override
        public MultiNode obtainNewInstance() {
            return new MultiNode(key, parentKeys.toArray(new Integer[0]));
        }
        
        @Override
        public Integer obtainNodeKey() {
            return key;
        }
        
        @Override
        public List<Integer> obtainParentNodeKey() {
            return parentKeys;
        }
        
        @Override
        public List<MultiNode> obtainChildren() {
            return children;
        }
        
        @Override
        public void initChildren() {
            children = new ArrayList<>();
        }
        
        @Override
        public void disconnectChildren() {
            children = null;
        }
    }
    
    /**
     * Orders by key from high to low, so sorted results differ from key order.
     */
    private static final Comparator<Node> KEY_DESC = Comparator.comparing(Node::obtainNodeKey, Comparator.reverseOrder());
    
    private static List<Integer> keys(Collection<Node> nodes) {
        return nodes.stream().map(Node::obtainNodeKey).collect(Collectors.toList());
    }
    
    private static List<Node> flatList() {
        // Tree: 1 has children 2 and 3, and 2 has child 4. Node 5 points at parent 99, which is
        // absent, so it is left as its own tree.
        return Arrays.asList(new Node(1, 0), new Node(2, 1), new Node(3, 1), new Node(4, 2), new Node(5, 99));
    }
    
    @Test
    void treeifyAndFlattenBreadthFirst() {
        Node root = TreeifyUtil.treeify(flatList(), 1);
        // Compared as sets, because without a comparator the children order isn't asserted.
        assertEquals(new HashSet<>(Arrays.asList(2, 3)), new HashSet<>(keys(root.obtainChildren())));
        List<Integer> levels = keys(TreeifyUtil.tree2List(root, true, false));
        // Breadth-first: root 1 comes first and 4, at depth two, comes last after 2 and 3, whose
        // order is unchecked.
        assertEquals(Arrays.asList(1, 4), Arrays.asList(levels.get(0), levels.get(3)));
        assertEquals(4, levels.size());
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 3, 4)), TreeifyUtil.tree2Map(root, true, false).keySet());
    }
    
    @Test
    void comparatorOrphanRootsContainSelfAndDisconnect() {
        // The map holds more than one root: map.get(5) below finds the orphan.
        Map<Integer, Node> map = TreeifyUtil.treeifyWithSort(flatList(), KEY_DESC);
        Node root = map.get(1);
        assertEquals(Arrays.asList(3, 2), keys(root.obtainChildren()));
        // Children sorted high to low give 3 before 2, so breadth-first with the root is 1, 3, 2,
        // 4; without it, 3, 2, 4.
        assertEquals(Arrays.asList(1, 3, 2, 4), keys(TreeifyUtil.tree2List(root, true, false)));
        assertEquals(Arrays.asList(3, 2, 4), keys(TreeifyUtil.tree2List(root, false, false)));
        // The comparator orders the whole result, not each level: 1, 3, 2, 4 sorted high to low is
        // 4, 3, 2, 1.
        assertEquals(Arrays.asList(4, 3, 2, 1), keys(TreeifyUtil.tree2List(root, true, false, KEY_DESC)));
        assertEquals(Arrays.asList(5), keys(TreeifyUtil.tree2List(map.get(5), true, false)));
        assertEquals(new HashSet<>(Arrays.asList(3, 2, 4)), TreeifyUtil.tree2Map(root, false, false).keySet());
        
        // With disconnect set, all four nodes are still returned, and each one's children list is
        // then null. tree2Map does the same to the root of a fresh tree.
        List<Node> disconnected = TreeifyUtil.tree2List(root, true, true);
        assertEquals(4, disconnected.size());
        disconnected.forEach(node -> assertNull(node.obtainChildren()));
        Node otherRoot = TreeifyUtil.treeify(flatList(), 1);
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 3, 4)), TreeifyUtil.tree2Map(otherRoot, true, true).keySet());
        assertNull(otherRoot.obtainChildren());
    }
    
    @Test
    void cycleDoesNotLoop() {
        // Node 1's parent is 2 and node 2's parent is 1. Traversing from 1 must list each node
        // once and stop.
        Map<Integer, Node> map = TreeifyUtil.treeify(Arrays.asList(new Node(1, 2), new Node(2, 1)));
        assertEquals(Arrays.asList(1, 2), keys(TreeifyUtil.tree2List(map.get(1), true, false)));
        assertEquals(new HashSet<>(Arrays.asList(1, 2)), TreeifyUtil.tree2Map(map.get(1), true, false).keySet());
    }
    
    @Test
    void multiTreeListsSharedChildOnce() {
        // Node 4 has two parents, 2 and 3; node 1 has no parent keys and is the root.
        List<MultiNode> flat = Arrays.asList(new MultiNode(1), new MultiNode(2, 1), new MultiNode(3, 1), new MultiNode(4, 2, 3));
        MultiNode root = TreeifyUtil.treeifyMulti(flat, 1);
        MultiNode shared = root.obtainChildren().get(0).obtainChildren().get(0);
        assertEquals(4, shared.obtainNodeKey());
        // The same object sits under both 2 and 3, yet the list and the map hold it once, giving
        // four entries.
        assertSame(shared, root.obtainChildren().get(1).obtainChildren().get(0));
        List<MultiNode> list = TreeifyUtil.multiTree2List(root, true, false);
        assertEquals(4, list.size());
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 3, 4)), list.stream().map(MultiNode::obtainNodeKey).collect(Collectors.toSet()));
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 3, 4)), TreeifyUtil.multiTree2Map(root, true, false).keySet());
        
        Comparator<MultiNode> desc = Comparator.comparing(MultiNode::obtainNodeKey, Comparator.reverseOrder());
        MultiNode sortedRoot = TreeifyUtil.treeifyMultiWithSort(flat, desc).get(1);
        assertEquals(Arrays.asList(3, 2), sortedRoot.obtainChildren().stream().map(MultiNode::obtainNodeKey).collect(Collectors.toList()));
        // Without the root, sorted children give 3, 2, then 4 once, although 4 is reachable
        // through both parents.
        assertEquals(Arrays.asList(3, 2, 4),
                TreeifyUtil.multiTree2List(sortedRoot, false, false).stream().map(MultiNode::obtainNodeKey).collect(Collectors.toList()));
    }
}
