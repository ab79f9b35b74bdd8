/*
 * Adds a mutable expanded flag to tree nodes, starting as true.
 */
package app.tree

/**
 * ExpandableNode类，继承自TreeNode。
 *
 * 这是一个抽象类，表示一个可以展开的节点。它在TreeNode的基础上添加了展开/收缩的状态。
 */
abstract class ExpandableNode : TreeNode() {
    var expanded = true
}
