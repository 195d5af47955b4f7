/*
 * Holds a project contact's name, role and phone number.
 */
package com.wellelor.bidding.subscribe

class ProjectContactEntity(val name: String, val role: String, val number: String)
