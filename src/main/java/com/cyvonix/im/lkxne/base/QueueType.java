/*
 * Two orderings for picking queued tasks: first-in-first-out or last-in-first-out.
 */
package com.cyvonix.im.lkxne.base;

public enum QueueType {
	FIFO, LIFO;
}
