// Stand-in for ExoPlayer 2.9's HttpDataSource (media player library, 2.9 API not served): an HTTP
// DataSource with request headers, its factory types and the header store RequestProperties.
package com.google.android.exoplayer2.upstream;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps request headers only: unlike ExoPlayer, sources cannot open or read, and BaseFactory
 * exposes no defaults to set, so each source starts headerless.
 */
public interface HttpDataSource extends DataSource {
    void setRequestProperty(String name, String value);

    interface Factory extends DataSource.Factory {
    }

    abstract class BaseFactory implements Factory {
        private final RequestProperties defaultRequestProperties = new RequestProperties();

        @Override
        public final HttpDataSource createDataSource() {
            return createDataSourceInternal(defaultRequestProperties);
        }

        protected abstract HttpDataSource createDataSourceInternal(RequestProperties defaultRequestProperties);
    }

    final class RequestProperties {
        private final Map<String, String> properties = new HashMap<>();
        private Map<String, String> snapshot;

        public synchronized void set(String name, String value) {
            snapshot = null;
            properties.put(name, value);
        }

        public synchronized void set(Map<String, String> values) {
            snapshot = null;
            properties.putAll(values);
        }

        public synchronized Map<String, String> getSnapshot() {
            if (snapshot == null) {
                snapshot = Collections.unmodifiableMap(new HashMap<>(properties));
            }
            return snapshot;
        }
    }
}
