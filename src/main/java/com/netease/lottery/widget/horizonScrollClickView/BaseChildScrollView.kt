/*
 * Holds a ConstraintLayout that inflates a given layout resource into itself on construction,
 * giving the scrolling container a child whose content is set by that layout.
 */
package com.netease.lottery.widget.horizonScrollClickView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout

@StabilityInferred(parameters = 0)
class BaseChildScrollView : ConstraintLayout {


    constructor(context: Context, layoutRes: Int) : super(context) {
        mContext = context;
        LayoutInflater.from(context).inflate(layoutRes, this)
    }

    constructor(context: Context, attrs: AttributeSet?, layoutRes: Int) : super(context, attrs) {
        mContext = context;
        LayoutInflater.from(context).inflate(layoutRes, this)
    }

    /**
     * Set from the constructor's context before any other use.
     */
    var mContext: Context

    var height: Int? = 0

    var width: Int? = 0
}
