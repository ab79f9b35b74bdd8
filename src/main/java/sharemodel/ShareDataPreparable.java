package sharemodel;

/**
 * Share data that must finish building its content before a platform shares it.
 */
public interface ShareDataPreparable {
    void prepare();
}
