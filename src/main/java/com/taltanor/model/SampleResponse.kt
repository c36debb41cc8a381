/*
 * Empty class with no properties or behaviour.
 */
package com.taltanor.model

class SampleResponse(){

}
