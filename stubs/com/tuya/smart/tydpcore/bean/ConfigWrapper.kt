// Stands in for the vendor page-container kit's provider entry (absent from the repo): a provider's
// name in the template, its config and its template node.
package com.tuya.smart.tydpcore.bean

class ConfigWrapper(val name: String?, val extParam: ExtParam?, val node: DSLTemplate.Config?)
