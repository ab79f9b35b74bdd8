/*
 * Two decoration lambdas that only call the inner text field; as object vals, each is one instance
 * reused across recompositions.
 */
package com.netease.lottery.compose

import androidx.compose.runtime.Composable

object HCBasicTextFieldSingletons {

    val innerTextFieldLambdaOne: @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
        innerTextField()
    }

    val innerTextFieldLambdaTwo: @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
        innerTextField()
    }

}
