package cn.tc.yhapp.nim.custommsg.msgviewholder;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;

// SKELETON (owner: B-im): a message row.
public class MsgViewHolderDefCustom extends MsgViewHolderBase {
}
