/*
 * Node kinds; CONTENT is the only entry declared here.
 */
package com.tuya.smart.tydpcore.utils

enum class Node {
    /**
     * 节点
     */
    CONTENT;
}
