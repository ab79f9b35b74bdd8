package com.netease.lottery.normal

import android.view.LayoutInflater
import android.view.ViewGroup
import com.netease.lottery.databinding.SchemeItemEarningViewBinding

// 以 SchemeItemEarningViewBinding::inflate 的函数引用实现
object SchemeItemEarningInflater : (LayoutInflater, ViewGroup?, Boolean) -> SchemeItemEarningViewBinding by SchemeItemEarningViewBinding::inflate
