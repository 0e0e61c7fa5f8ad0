/*
 * On construction, validates any factory other than EmptyValueFactory against the module's name
 * and id.
 */
package ru.valnovia.apps.viju

class ModuleClassDescriptor(source: ModuleSource, module: ValueFactory) : ClassDescriptor(source, module) {
    init {
        if (module != EmptyValueFactory) {
            module.accept(ValueFactoryValidator(source.moduleName, source.moduleId))
        }
    }
}
