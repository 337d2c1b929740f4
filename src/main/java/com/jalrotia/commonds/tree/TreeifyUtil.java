package com.jalrotia.commonds.tree;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * 树化工具
 */
@SuppressWarnings({"unchecked"})
public final class TreeifyUtil {
    
    private TreeifyUtil() {
        // Throws even when invoked reflectively, so no instance can exist.
        throw new UnsupportedOperationException("util-class non-support create instance.");
    }
    
    /**
     * 平铺 -> 树化
     *
     * @param nodeList 树原数据
     * @param nodeKey 树顶点Key
     * @param <K> 节点key类型
     * @param <T> 节点类型
     * @return 树顶点
     */
    public static <K, T extends Treeify<K, T>> T treeify(List<? extends Treeify<K, T>> nodeList, K nodeKey) {
        return treeify(nodeList, (Comparator<? super T>) null, nodeKey);
    }
    
    /**
     * 平铺 -> 树化
     *
     * @param nodeList 树原数据
     * @param childrenComparator 节点比较器
     * @param nodeKey 树顶点Key
     * @param <K> 节点key类型
     * @param <T> 节点类型
     * @return 树顶点
     */
    public static <K, T extends Treeify<K, T>> T treeify(List<? extends Treeify<K, T>> nodeList, Comparator<? super T> childrenComparator,
            K nodeKey) {
        // Treeifies the whole list and returns only the node under nodeKey, or null when no node
        // has that key.
        return treeify(nodeList, childrenComparator).get(nodeKey);
    }
    
    /**
     * 平铺 -> 树化
     *
     * @param nodeList 树原数据
     * @param <K> 节点key类型
     * @param <T> 节点类型
     * @return map结构
     */
    public static <K, T extends Treeify<K, T>> Map<K, T> treeify(List<? extends Treeify<K, T>> nodeList) {
        // The cast picks the Comparator overload. A bare null would be ambiguous with
        // treeify(List, K).
        return treeify(nodeList, (Comparator<? super T>) null);
    }
    
    /**
     * 平铺 -> 树化
     *
     * @param nodeList 树原数据
     * @param childrenComparator 同级节点比较器
     * @param <K> 节点key类型
     * @param <T> 节点类型
     * @return map结构
     */
    public static <K, T extends Treeify<K, T>> Map<K, T> treeify(List<? extends Treeify<K, T>> nodeList,
            Comparator<? super T> childrenComparator) {
        return treeifyWithSort(nodeList, childrenComparator);
    }
    
    /**
     * 树化（带排序）
     *
     * @param nodeList 树原数据
     * @param childrenComparator 同级节点比较器
     * @param <K> 节点key类型
     * @param <T> 节点类型
     * @return map结构
     */
    public static <K, T extends Treeify<K, T>> Map<K, T> treeifyWithSort(List<? extends Treeify<K, T>> nodeList,
            Comparator<? super T> childrenComparator) {
        // Null or empty input yields a new, mutable empty map rather than null.
        if (nodeList == null || nodeList.size() == 0) {
            return Maps.newHashMap();
        }
        // map进入-》返回结构
        Map<K, T> treeMap = new HashMap<>(16);
        for (Treeify<K, T> treeify : nodeList) {
            // The tree links the instances returned by obtainNewInstance(); the input nodes get no
            // children here. A later node with a duplicate key replaces the earlier one.
            treeMap.put(treeify.obtainNodeKey(), treeify.obtainNewInstance());
        }
        for (T node : treeMap.values()) {
            // A node whose parent key matches no node in the list stays a root. Every node remains
            // a map entry whatever its depth.
            T parentNode = treeMap.get(node.obtainParentNodeKey());
            if (Objects.isNull(parentNode)) {
                // 没有父节点（如最顶层）时跳过
                continue;
            }
            // initChildren must leave a non-null list that supports add. It is also called on an
            // existing empty list.
            if (parentNode.obtainChildren() == null || parentNode.obtainChildren().size() == 0) {
                parentNode.initChildren();
            }
            // Children are appended in HashMap iteration order, not input order, so sibling order
            // is unspecified without a comparator.
            parentNode.obtainChildren().add(node);
            
        }
        if (childrenComparator != null) {
            treeMap.values().forEach(node -> {
                List<T> children = node.obtainChildren();
                if (children == null || children.size() == 1) {
                    return;
                }
                // Sorting goes into a new list that is written back into the node's own list, so
                // that list must support clear and addAll.
                children = children.stream().sorted(childrenComparator).collect(Collectors.toList());
                node.obtainChildren().clear();
                node.obtainChildren().addAll(children);
            });
        }
        return treeMap;
    }
    
    /**
     * tree -> list（bfs）
     *
     * @param node 树顶点
     * @param containSelf 是否包含自身
     * @param disconnect 是否释放无用父子节点关系
     * @param <K> 节点key类型
     * @param <T> 节点类型
     * @return list
     */
    public static <K, T extends Treeify<K, T>> List<T> tree2List(T node, boolean containSelf, boolean disconnect) {
        return tree2List(node, containSelf, disconnect, null);
    }
    
    /**
     * tree -> list（bfs）
     *
     * @param node 树顶点
     * @param containSelf 是否包含自身
     * @param disconnect 是否释放无用父子节点关系
     * @param comparator 同级比较器
     * @param <K> 节点key类型
     * @param <T> 节点类型
     * @return list
     */
    public static <K, T extends Treeify<K, T>> List<T> tree2List(T node, boolean containSelf, boolean disconnect, Comparator<? super T> comparator) {
        if (node == null) {
            return Lists.newArrayList();
        }
        List<T> list = new ArrayList<>(16);
        // The start node's key is always marked seen, even when it is excluded, so a cycle back to
        // it never adds it.
        Set<K> existNodeKeySet = new HashSet<>();
        if (containSelf) {
            list.add(node);
            existNodeKeySet.add(node.obtainNodeKey());
        } else {
            existNodeKeySet.add(node.obtainNodeKey());
        }
        Queue<Treeify<K, T>> queue = new LinkedList<>();
        queue.offer(node);
        // Breadth-first, so the list holds nodes level by level, each level in children order.
        while (queue.size() > 0) {
            Treeify<K, T> item = queue.poll();
            List<T> children = item.obtainChildren();
            if (children == null) {
                continue;
            }
            // Children whose key was seen at an earlier step are dropped, which stops cycles.
            // Duplicate keys within one child list all pass this filter.
            children = children.stream().filter(x -> !existNodeKeySet.contains(x.obtainNodeKey())).collect(Collectors.toList());
            if (children.size() == 0) {
                continue;
            }
            list.addAll(children);
            existNodeKeySet.addAll(children.stream().map(Treeify::obtainNodeKey).collect(Collectors.toSet()));
            children.forEach(queue::offer);
        }
        if (disconnect) {
            // Disconnecting runs only after the traversal, so no child list is cut before it has
            // been read.
            list.forEach(Treeify::disconnectChildren);
        }
        if (comparator != null && list.size() > 1) {
            // The comparator reorders the whole flattened list, replacing the breadth-first order
            // rather than sorting per level.
            list = list.stream().sorted(comparator).collect(Collectors.toList());
        }
        return list;
    }
    
    /**
     * tree -> map（bfs）
     *
     * @param node 树顶点
     * @param containSelf 是否包含自身
     * @param disconnect 是否释放无用父子节点关系
     * @param <K> 节点key类型
     * @param <T> 节点类型
     * @return map(key:nodeKey, value:node)
     */
    public static <K, T extends Treeify<K, T>> Map<K, T> tree2Map(T node, boolean containSelf, boolean disconnect) {
        Map<K, T> map = new HashMap<>(16);
        if (node == null) {
            return map;
        }
        Set<K> existNodeKeySet = new HashSet<>();
        if (containSelf) {
            map.put(node.obtainNodeKey(), node);
            existNodeKeySet.add(node.obtainNodeKey());
        } else {
            existNodeKeySet.add(node.obtainNodeKey());
        }
        Queue<Treeify<K, T>> queue = new LinkedList<>();
        queue.offer(node);
        while (queue.size() > 0) {
            Treeify<K, T> item = queue.poll();
            List<T> children = item.obtainChildren();
            if (children == null) {
                continue;
            }
            children = children.stream().filter(x -> !existNodeKeySet.contains(x.obtainNodeKey())).collect(Collectors.toList());
            if (children.size() == 0) {
                continue;
            }
            children.stream()
                    .filter(Objects::nonNull)
                    .forEach(child -> {
                        K key = child.obtainNodeKey();
                        // Duplicate keys within one child list all pass the filter above, so the
                        // last of them wins here.
                        map.put(key, child);
                        existNodeKeySet.add(key);
                        queue.offer(child);
                    });
        }
        if (disconnect) {
            // Runs after the traversal for the same reason as in tree2List.
            map.values().forEach(Treeify::disconnectChildren);
        }
        return map;
    }
    
    /**
     * 平铺 -> 树化（一对多）
     *
     * @param nodeList 树原数据
     * @param nodeKey 树顶点key
     * @param <K> 节点key类型
     * @param <T> 节点类型
     * @return 树顶点
     */
    public static <K, T extends MultiTreeify<K, T>> T treeifyMulti(List<? extends MultiTreeify<K, T>> nodeList, K nodeKey) {
        return treeifyMulti(nodeList, (Comparator<? super T>) null, nodeKey);
    }
    
    /**
     * 平铺 -> 树化（一对多）
     *
     * @param nodeList 树原数据
     * @param childrenComparator 同级节点比较器
     * @param nodeKey 树顶点key
     * @param <K> 节点key类型
     * @param <T> 节点类型
     * @return 树顶点
     */
    public static <K, T extends MultiTreeify<K, T>> T treeifyMulti(List<? extends MultiTreeify<K, T>> nodeList, Comparator<? super T> childrenComparator,
            K nodeKey) {
        // As in treeify, returns null when nodeKey matches no node.
        return treeifyMulti(nodeList, childrenComparator).get(nodeKey);
    }
    
    /**
     * 平铺 -> 树化（一对多）
     *
     * @param nodeList 树原数据
     * @param <K> 节点key类型
     * @param <T> 节点类型
     * @return map结构
     */
    public static <K, T extends MultiTreeify<K, T>> Map<K, T> treeifyMulti(List<? extends MultiTreeify<K, T>> nodeList) {
        // The cast selects the Comparator overload over treeifyMulti(List, K).
        return treeifyMulti(nodeList, (Comparator<? super T>) null);
    }
    
    /**
     * 平铺 -> 树化（一对多）
     *
     * @param nodeList 树原数据
     * @param childrenComparator 同级节点比较器
     * @param <K> 节点key类型
     * @param <T> 节点类型
     * @return map结构
     */
    public static <K, T extends MultiTreeify<K, T>> Map<K, T> treeifyMulti(List<? extends MultiTreeify<K, T>> nodeList,
            Comparator<? super T> childrenComparator) {
        return treeifyMultiWithSort(nodeList, childrenComparator);
    }
    
    /**
     * 树化（带排序）
     *
     * @param nodeList 树原数据
     * @param childrenComparator 同级节点比较器
     * @param <K> 节点key类型
     * @param <T> 节点类型
     * @return map结构
     */
    public static <K, T extends MultiTreeify<K, T>> Map<K, T> treeifyMultiWithSort(List<? extends MultiTreeify<K, T>> nodeList,
            Comparator<? super T> childrenComparator) {
        if (nodeList == null || nodeList.size() == 0) {
            return Maps.newHashMap();
        }
        // map进入-》返回结构
        Map<K, T> treeMap = new HashMap<>(16);
        for (MultiTreeify<K, T> node : nodeList) {
            treeMap.put(node.obtainNodeKey(), node.obtainNewInstance());
        }
        for (T node : treeMap.values()) {
            List<K> parentKeyList = node.obtainParentNodeKey();
            // Nodes with a null or empty parent key list are roots.
            if (parentKeyList == null || parentKeyList.size() == 0) {
                continue;
            }
            // A node listing several parents is added to each, so one instance is shared by
            // several child lists. A repeated parent key adds it twice.
            for (K parentKey : parentKeyList) {
                T parentNode = treeMap.get(parentKey);
                if (Objects.isNull(parentNode)) {
                    // 父节点不存在时跳过
                    continue;
                }
                // Unlike treeifyWithSort, only a null list is initialized; an existing empty list
                // is kept.
                if (parentNode.obtainChildren() == null) {
                    parentNode.initChildren();
                }
                parentNode.obtainChildren().add(node);
            }
        }
        if (childrenComparator != null) {
            treeMap.values().forEach(node -> {
                List<T> children = node.obtainChildren();
                if (children == null || children.size() == 1) {
                    return;
                }
                children = children.stream().sorted(childrenComparator).collect(Collectors.toList());
                node.obtainChildren().clear();
                node.obtainChildren().addAll(children);
            });
        }
        return treeMap;
    }
    
    /**
     * tree -> list（bfs）
     *
     * @param node 树顶点
     * @param containSelf 是否包含自身
     * @param disconnect 是否释放无用父子节点关系
     * @param <K> 节点key类型
     * @param <T> 节点类型
     * @return list
     */
    public static <K, T extends MultiTreeify<K, T>> List<T> multiTree2List(T node, boolean containSelf, boolean disconnect) {
        return multiTree2List(node, containSelf, disconnect, null);
    }
    
    /**
     * tree -> list（bfs）
     *
     * @param node 树顶点
     * @param containSelf 是否包含自身
     * @param disconnect 是否释放无用父子节点关系
     * @param comparator 同级比较器
     * @param <K> 节点key类型
     * @param <T> 节点类型
     * @return list
     */
    public static <K, T extends MultiTreeify<K, T>> List<T> multiTree2List(T node, boolean containSelf, boolean disconnect,
            Comparator<? super T> comparator) {
        if (node == null) {
            return Lists.newArrayList();
        }
        List<T> list = new ArrayList<>(16);
        Set<K> existNodeKeySet = new HashSet<>();
        if (containSelf) {
            list.add(node);
            existNodeKeySet.add(node.obtainNodeKey());
        } else {
            existNodeKeySet.add(node.obtainNodeKey());
        }
        Queue<MultiTreeify<K, T>> queue = new LinkedList<>();
        queue.offer(node);
        while (queue.size() > 0) {
            MultiTreeify<K, T> item = queue.poll();
            List<T> children = item.obtainChildren();
            if (children == null) {
                continue;
            }
            // A node reachable through several parents is emitted once, at its first breadth-first
            // position.
            children = children.stream().filter(x -> !existNodeKeySet.contains(x.obtainNodeKey())).collect(Collectors.toList());
            if (children.size() == 0) {
                continue;
            }
            list.addAll(children);
            existNodeKeySet.addAll(children.stream().map(MultiTreeify::obtainNodeKey).collect(Collectors.toSet()));
            children.forEach(queue::offer);
        }
        if (disconnect) {
            list.forEach(MultiTreeify::disconnectChildren);
        }
        if (comparator != null && list.size() > 1) {
            list = list.stream().sorted(comparator).collect(Collectors.toList());
        }
        return list;
    }
    
    /**
     * tree -> map（bfs）
     *
     * @param node 树顶点
     * @param containSelf 是否包含自身
     * @param disconnect 是否释放无用父子节点关系
     * @param <K> 节点key类型
     * @param <T> 节点类型
     * @return map(key:nodeKey, value:node)
     */
    public static <K, T extends MultiTreeify<K, T>> Map<K, T> multiTree2Map(T node, boolean containSelf, boolean disconnect) {
        Map<K, T> map = new HashMap<>(16);
        if (node == null) {
            return map;
        }
        Set<K> existNodeKeySet = new HashSet<>();
        if (containSelf) {
            map.put(node.obtainNodeKey(), node);
            existNodeKeySet.add(node.obtainNodeKey());
        } else {
            existNodeKeySet.add(node.obtainNodeKey());
        }
        Queue<MultiTreeify<K, T>> queue = new LinkedList<>();
        queue.offer(node);
        while (queue.size() > 0) {
            MultiTreeify<K, T> item = queue.poll();
            List<T> children = item.obtainChildren();
            if (children == null) {
                continue;
            }
            children = children.stream().filter(x -> !existNodeKeySet.contains(x.obtainNodeKey())).collect(Collectors.toList());
            if (children.size() == 0) {
                continue;
            }
            children.stream()
                    .filter(Objects::nonNull)
                    .forEach(child -> {
                        K key = child.obtainNodeKey();
                        // A node shared by several parents is put once, at its first breadth-first
                        // position.
                        map.put(key, child);
                        existNodeKeySet.add(key);
                        queue.offer(child);
                    });
        }
        if (disconnect) {
            map.values().forEach(MultiTreeify::disconnectChildren);
        }
        return map;
    }
}
