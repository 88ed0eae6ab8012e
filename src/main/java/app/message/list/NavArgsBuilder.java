/*
 * Empty class; MessageDetailsAction's constructor takes an instance as its second parameter.
 */
package app.message.list;

public class NavArgsBuilder {}
