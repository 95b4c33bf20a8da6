// Stand-in: outside code that no registry serves under this name.
package pc

class f_2
