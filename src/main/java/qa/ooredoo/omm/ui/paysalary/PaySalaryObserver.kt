package qa.ooredoo.omm.ui.paysalary

/**
 * The pay-salary screens' observer wrapper (a variant number and the handler the live data's value
 * is handed to) is the app's ObserverCallbackWrapper, under the name these screens use.
 */
typealias PaySalaryObserver<T> = qa.ooredoo.omm.ui.ssm.ObserverCallbackWrapper<T>
