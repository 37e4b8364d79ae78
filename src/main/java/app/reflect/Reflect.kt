/*
 * Adds an arity property to FunctionLike that counts its parameter types.
 */
package app.reflect

val FunctionLike<*>.arity: Int get() = parameterTypes.size
