/*
 * Plain SurfaceView subclass adding no behaviour beyond what it inherits.
 */
package com.netease.lottery.widget

import android.content.Context
import android.view.SurfaceView

class PlayerView(context: Context) : SurfaceView(context) {}
