/*
 * Declares an empty interface with no members.
 */
package io.legado.app.utils

interface HttpRequestApi
