// Stand-in for Fetch2's Func (download library, not served): a result callback.
package com.tonyodev.fetch2core;

public interface Func<R> {
    void call(R result);
}
