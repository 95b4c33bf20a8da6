// Stand-in: outside code that no registry serves under this name.
package db

class a_2(val annotation: Annotation)

class b_2(val a: Class<*>)
