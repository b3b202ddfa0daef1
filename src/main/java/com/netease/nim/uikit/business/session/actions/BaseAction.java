package com.netease.nim.uikit.business.session.actions;

import java.io.Serializable;

// SKELETON (owner: B-im): an action of the input panel's "more" menu.
public abstract class BaseAction implements Serializable {
}
