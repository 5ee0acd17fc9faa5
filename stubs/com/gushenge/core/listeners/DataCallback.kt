// Stand-in for DataCallback of the com.gushenge.core library, which can't be had: the screens
// implement it and call nothing on it, so it is an empty interface.
package com.gushenge.core.listeners

interface DataCallback
