package com.dalretec.modellib.data.model;

/**
 * Result of the guard query (UserService.getGuardInfo). No field of it is read yet.
 */
public class GuardInfo {
}
