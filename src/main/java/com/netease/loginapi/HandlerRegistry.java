/*
 * Tracks Android Handlers through soft references, so that cancelAllCallbacks can drop every
 * pending message and callback on the handlers still alive and then forget all of them.
 */
package com.netease.loginapi;

import android.os.Handler;

import com.netease.loginapi.expose.URSAPIs;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public abstract class HandlerRegistry implements URSAPIs {
    static List<SoftHandlerRef> handlerRefs = new ArrayList<SoftHandlerRef>();
    static void cancelAllCallbacks(){
        for (SoftHandlerRef softHandlerRef:handlerRefs){
            Handler handler = softHandlerRef.get();
            if (handler!=null){
                handler.removeCallbacksAndMessages(null);
            }
        }
        handlerRefs.clear();
    }
    /**
     * Equality follows the referent: two references match when they hold equal handlers or are
     * both cleared, and a reference matches a Handler it holds; a cleared reference never matches
     * a Handler.
     */
    static class SoftHandlerRef extends SoftReference<Handler>{
        protected SoftHandlerRef(Handler handler){
            super(handler);
        }
        @Override
        public boolean equals(Object o) {
            if (o instanceof SoftHandlerRef){
                Handler other = ((SoftHandlerRef) o).get();
                return this.get()==null ? other==null : this.get().equals(other);
            }else if (o instanceof Handler){
                return this.get()==null ? o==null : this.get().equals(o);
            }else{
                return super.equals(o);
            }
        }
    }

}
