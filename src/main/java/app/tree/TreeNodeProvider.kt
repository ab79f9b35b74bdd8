/*
 * Lets an object expose a single TreeNode through a read-only property.
 */
package app.tree

/**
 * 树节点的提供者
 */
interface TreeNodeProvider {
    val treeNode: TreeNode
}
