package oaid;

/** Gets the device's OAID (empty when there is none). */
public interface OaidCallback {
    void onOaid(String oaid);
}
