package com.renbera.aiwanji;

/**
 * Empty marker class; not meant to be used directly.
 */
@SuppressWarnings("UnusedDeclaration")
public class DataBindingTriggerClass {
}
