package com.netease.nim.uikit.rabbit.custommsg.msg;

/**
 * 一条弹幕，交给 BarrageView 播放
 */
public class BarrageModel {
}
