/*
 * Empty marker interface that declares no methods and only tags implementing types.
 */
package app.executor.api;

public
interface FieldType { }
