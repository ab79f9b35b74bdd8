package lifecyclenode;

/**
 * The placeholder type the lifecycle manager fragments of com.netease.cm.core.lifecycle hold (written from their
 * use: an empty implementation).
 */
public interface LifecycleNode {
}
