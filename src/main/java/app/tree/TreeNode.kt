package app.tree

/**
 * 节点
 */
abstract class TreeNode {
    /**
     * 枝杈
     */
    abstract val children: List<TreeNode>
}
