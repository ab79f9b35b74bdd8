package lifecyclenode;

/**
 * The placeholder type the lifecycle manager fragments of com.netease.cm.core.lifecycle hold: an empty
 * implementation.
 */
public interface LifecycleNode {
}
