package task;

/**
 * The pending result of some work: it completes once, with a result or an exception.
 */
public abstract class EventTracker<TResult> {

	public abstract boolean isComplete();

	public abstract boolean isSuccessful();

	public abstract TResult getResult();

	public abstract Exception getException();

	public abstract EventTracker<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener);

	public abstract EventTracker<TResult> addOnFailureListener(OnFailureListener listener);
}
