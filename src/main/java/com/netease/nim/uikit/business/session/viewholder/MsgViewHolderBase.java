package com.netease.nim.uikit.business.session.viewholder;

// SKELETON (owner: B-im): base of the message list rows.
public abstract class MsgViewHolderBase {
}
