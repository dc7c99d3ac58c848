// Stands in for the vendor home bundle's presenter API: the room filter an extra home view registers with.
package com.tuya.smart.homepage.presenter;

public interface IRoomFilter {
}
