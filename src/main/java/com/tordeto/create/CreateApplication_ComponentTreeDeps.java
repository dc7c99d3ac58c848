/*
 * Empty final class with no fields, methods or state of its own.
 */
package com.tordeto.create;

public final class CreateApplication_ComponentTreeDeps {
}
