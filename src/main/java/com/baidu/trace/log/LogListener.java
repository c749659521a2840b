package com.baidu.trace.log;

/**
 * Receives the log lines TraceLogger writes.
 */
public interface LogListener {
}
