// Stand-in for vivo push's IPushActionListener (push SDK not served): the state code of a push action.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
