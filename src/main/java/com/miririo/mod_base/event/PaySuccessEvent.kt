/*
 * An empty class with no fields, methods or constructor arguments.
 */
package com.miririo.mod_base.event

class PaySuccessEvent
