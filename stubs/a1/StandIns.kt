// Stand-in: outside code that no registry serves under this name.
package a1

class j_2
