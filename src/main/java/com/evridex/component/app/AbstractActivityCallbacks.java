/*
 * Public base type that the dispatcher instantiates by class name.
 */
package com.evridex.component.app;

public abstract class AbstractActivityCallbacks implements ActivityCallbacks{
}
