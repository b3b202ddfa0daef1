package com.dalretec.modellib.data.model;

/**
 * Listed in ModelTypeRegistry as a primary model; carries no field of its own.
 */
public class PrimaryModel {
}
